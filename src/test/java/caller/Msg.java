package caller;

import mipt.io.sync.ObjectEvent;

/** A caller's own event class, declared outside the mipt packages. */
public class Msg extends ObjectEvent
{
	public String text;
	public int seq;

	public Msg(String text, int seq)
	{
		// The text is passed to ObjectEvent and also kept in its own field.
		super(text);
		this.text = text;
		this.seq = seq;
	}
}
