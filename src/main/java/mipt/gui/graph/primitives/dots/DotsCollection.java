package mipt.gui.graph.primitives.dots;

import java.awt.Graphics;

/**
 * Indexed set of dot shapes; callers select a shape by its position in the array.
 */
public class DotsCollection 
{
	protected DotPrototype [] dots;

	public DotsCollection() 
	{
		this.dots = initDots();
	}


	/**
	 *
	 * @param  dots 
	 */
	public DotsCollection(final DotPrototype [] dots) 
	{
		// Keeps the given array itself, so later changes through either reference are shared.
		this.dots = dots;
	}


	/**
	 *
	 * @param  dotCount count of the first dots
	 */
	public DotsCollection(final int dotCount) 
	{
		// Zero gives an empty collection without building the defaults.
		if( dotCount == 0 ) 
		{
			this.dots = new DotPrototype [0];
		} 
		else 
		{
			this.dots = initDots();
			// A negative count, or one not below the default count, keeps every default dot.
			if( dotCount < 0 || dotCount >= dots.length ) return;
			removeDots(dotCount, dots.length);
		} //if
	} // DotsCollection


	/**
	 * Initialization of all dots
	 * @return array of dots
	 */
	protected DotPrototype [] initDots() 
	{
		return initDefaultDots();
	} // initDots()


	/**
	 *
	 * @return DotPrototype [] 
	 */
	public static DotPrototype [] initDefaultDots() 
	{
		// Order fixes each shape's index; index 0 stays the blank NullDot.
		return new DotPrototype [] 
		{
			// first dot must be a NullDot without any graphic content
			new NullDot(), 
			new RectDot(),
			new RhombDot(),
			new OvalDot(),
			new PlusDot(),
			new CrossDot(),
			new DownDot(),
			new UpDot(),
			new Rect3DDot(),
			new Plus3DDot()
		};
	} // initDefaultDots()


	/**
	 * Remove dots with the specified indices
	 * @param beginIndex
	 * @param endIndex
	 */
	public void removeDots(final int beginIndex, final int endIndex) 
	{
		// An empty or reversed range changes nothing. Indices outside 0..length make arraycopy
		// throw.
		if( endIndex <= beginIndex ) return;

		final int m = dots.length;
		// For example, with 10 dots, removeDots(3, 10) leaves 10 - 10 + 3 = 3 dots.
		final DotPrototype [] newDots = new DotPrototype [m - endIndex + beginIndex];

		// preserve the first dots
		if(beginIndex > 0) 
		{
			System.arraycopy(dots, 0, newDots, 0, beginIndex);
		} //if

		// preserve the last dots
		if(endIndex < m) 
		{
			System.arraycopy(dots, endIndex, newDots, beginIndex, m - endIndex);
		} //if

		dots = newDots;
	} // removeDots()


	/**
	 * Insert dots at the specified index
	 *
	 * @param index
	 * @param insDots
	 */
	public void insertDots(final int index, final DotPrototype [] insDots) 
	{
		final int m = dots.length;
		final int n = insDots.length;
		final DotPrototype [] newDots = new DotPrototype [m + n];

		// Index must lie in 0..length; index equal to length appends after all dots.
		if( index > 0 ) System.arraycopy(dots,     0, newDots, 0,         index);
		System.arraycopy(insDots,  0, newDots, index,     n);
		if( index < m ) System.arraycopy(dots, index,     newDots, index+n,    m-index);

		dots = newDots;
	} // insertDots()


	/**
	 * @param index
	 * @return dot of the specified index
	 */
	public final DotPrototype getDot(final int index) 
	{
		return dots[index];
	} 

	/**
	 *
	 * @return DotPrototype [] 
	 */
	public final DotPrototype [] getDots() 
	{
		// Returns the internal array, not a copy.
		return dots; 
	}

	
	/**
	 *
	 * @return int 
	 */
	public final int getDotsCount() 
	{
		return dots.length;
	}


	/**
	 *
	 * @param  gr 
	 * @param  x     
	 * @param  y     
	 * @param  index 
	 */
	public void paint(final Graphics gr, int x, int y, final int index) 
	{
		getDot(index).paint(gr, x, y);
	} // paint()



}
