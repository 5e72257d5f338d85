package regex.api;

/** A finite automaton with a name and a number of states. */
public interface Automaton
{
	/** Returns the number of states in the automaton. */
	int getStateCount();

	/** Returns the name of the automaton. */
	String getName();
}
