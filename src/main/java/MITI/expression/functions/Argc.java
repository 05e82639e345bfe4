package MITI.expression.functions;

/**
 * <p>An argument position, 1 for the first argument; "n" stands for every position and
 * matches any other.
 */
public class Argc implements Comparable<Argc>
	{
	private static final int ANY = -1;
	private int position;

	public Argc(String position)
		{
		this.position = "n".equalsIgnoreCase(position) ? ANY : Integer.parseInt(position.trim());
		}

	public Argc(int position)
		{
		this.position = position;
		}

	@Override
	public int compareTo(Argc a)
		{
		if (position == ANY || a.position == ANY)
			return 0;
		return Integer.compare(position, a.position);
		}
	}
