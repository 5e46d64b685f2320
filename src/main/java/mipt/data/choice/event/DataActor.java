package mipt.data.choice.event;

/**
 * Source of act requests; the click count decides which user gesture triggers fireActRequired.
 */
public abstract interface DataActor {

// add DataActListener
public abstract void addActListener(DataActListener l);

// notify all listeners
public abstract void fireActRequired();

// removeDataActListeners
public abstract void removeActListeners();

// set clickCount that triggers the action
public abstract void setActClickCount(int clickCount);

}
