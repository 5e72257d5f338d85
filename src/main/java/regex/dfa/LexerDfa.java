package regex.dfa;

import java.io.Serializable;
import java.util.BitSet;
import java.util.Hashtable;
import java.util.Vector;
import regex.api.Automaton;

/** A Deterministic Finite Automaton (DFA) constructed from the syntax
  * tree of a regular expression.  The transition table generated at the
  * end of the process can be used to quickly test whether the regular
  * expression would accept a sequence of input characters.
  */
public final class LexerDfa
	implements Automaton, Serializable
{
	/** The start state of the DFA. */
	static final int INITIAL_STATE = 1;

	/** Indicates that the transition on a character is not
	  * defined.
	  */
	static final int NO_STATE = -1;

	/** The name of the DFA. */
	String name;

	/** The number of states in the DFA. */
	int stateCount;

	/** The position of the end node of the underlying syntax tree. */
	int endPos;

	/** Vector of states represented as bit sets of leaf positions.
	  * The index in the vector is the state ID.
	  */
	Vector states;

	/** The transition table vector.  The indices in the vector
	  * correspond to states IDs of the DFA.  The element at a
	  * index is an array of size 256 that contains the next state
	  * ID for every character value (using the character value
	  * as the index).
	  */
	Vector transitions;

	/** An empty set of positions, used to detect that no state
	  * follows.
	  */
	BitSet emptySet;

	/**
	 * Maps each distinct set of positions to its state. Keys are always clones, because workSet is
	 * reused and a key changed after insertion could no longer be found.
	 */
	Hashtable stateMap;

	/**
	 * Shared with the tree, not copied. Indexed by leaf position.
	 */
	BitSet[] followSets;
	/**
	 * For each character value 0-255, the leaves that match it. This lets computeTransition scan
	 * only the relevant leaves.
	 */
	Vector[] leavesByChar;
	boolean[] usedChars;
	/**
	 * Holds one bit per accepting state ID.
	 */
	BitSet acceptStates;
	/**
	 * Scratch set reused by the constructor and computeTransition. It is cleared before each use.
	 */
	BitSet workSet;
	int nextStateId;

	/** If this flag is true at the end of the computation, then
	  * the regular expression accepts the empty sequence of
	  * input symbols.
	  */
	boolean acceptsEmpty;
	boolean caseless = false;

	boolean endAnchored = false;
	/**
	 * The tree's follow sets and leaves must already be built, because both are read here without
	 * checks.
	 */
	LexerDfa(String name, SyntaxTree tree)
	{
		this.name = name;

		// Determine the position of the end node in the tree.
		endPos = tree.leafCount - 1;

		// Use the follow sets of the tree
		followSets = tree.followSets;

		// Create the state and transition tables
		transitions = new Vector();
		states = new Vector();
		acceptStates = new BitSet();

		// Initialize the work set to the "first position"
		workSet = new BitSet(tree.leafCount);
		workSet.or(tree.root.firstPos());

		// Rows 0 and 1 both refer to the start state's transition row.
		int[] transition = new int[256];
		transitions.addElement(transition);
		// Row 0 is never a real state. It exists so that a state ID equals its index in the
		// vector. Both entries are the same array, so filling the start row also fills row 0.
		transitions.addElement(transition);

		nextStateId = INITIAL_STATE;

		// If the work set includes the end node, then the
		// start state accepts input
		if (workSet.get(endPos) == true)
			acceptStates.set(nextStateId);

		// Add the start state to the state list.
		DfaState newState = new DfaState((BitSet)workSet.clone(), nextStateId);
		stateMap = new Hashtable();
		stateMap.put(newState.positions, newState);
		states.addElement(newState);
		// Added twice for the same reason as the transition rows, which keeps states and
		// transitions aligned by ID.
		states.addElement(newState);
		nextStateId++;
		stateCount++;

		// Clear the work set.
		workSet.xor(workSet);

		// Create an empty set
		emptySet = new BitSet(tree.leafCount);

		// Only indexes 0-255 are filled, so chIndex must stay below 256.
		leavesByChar = new Vector[256];
		for (int i = 0; i < 256; i++)
		{
			leavesByChar[i] = new Vector();
			for (int j = 0; j < tree.leafCount; j++)
				if (tree.leaves[j].matches((char) i) == true)
					leavesByChar[i].addElement(tree.leaves[j]);
		}

		usedChars = tree.computeUsedChars();

		// The start state accepts only when the root's firstpos already contains the end position.
		acceptsEmpty = acceptStates.get(1);
	}

	/** Computes the state transition for a state ID and a character
	  * and places the result in the row array.
	  */
	void computeTransition(int stateIndex, int chIndex, int[] row)
	{
		// Get the state from the list.
		DfaState state = (DfaState)states.elementAt(stateIndex);

		// Scan each leaf that matches the character
		int i = leavesByChar[chIndex].size();
		// Clear the set so that the previous transition's union does not leak into this one.
		workSet.xor(workSet);

		// The order of leaves does not matter because the result is a union.
		while (i-- > 0)
		{
			int position = ((LeafNode) leavesByChar[chIndex].elementAt(i)).position;
			if (state.positions.get(position) == true)
			{
				// Take the union of work set and the follow set
				// for the position.
				workSet.or(followSets[position]);
			}
		} // for each position

		// Assign the DfaState corresponding to the work set to
		// the table entries.  If there is no DfaState for the work
		// set then we dynamically construct a new instance and
		// initialize the transition table.
		if (stateMap.containsKey(workSet) == false)
		{
			// Create a new state
			DfaState newState = new DfaState((BitSet)workSet.clone(),
											 nextStateId++);

			// Add new state to the list of states.
			states.addElement(newState);

			// Add the new state to the state map.
			stateMap.put(newState.positions, newState);

			// Create a new row in the table
			transitions.addElement(new int[256]);

			// An empty work set still gets an ID and a row. Any later lookup of it takes the else
			// branch and also yields NO_STATE.
			if (workSet.equals(emptySet) == false)
			{
				// Set the state to the newly created state
				row[chIndex] = nextStateId - 1;
				// Only states with positions are counted: row 0 and the empty set are not states.
				stateCount++;

				// If the work set includes the end node, then the
				// next state accepts input
				if (workSet.get(endPos) == true)
					acceptStates.set(nextStateId - 1);
			}
			else
			{
				row[chIndex] = NO_STATE;
			}
		}
		else // The work set corresponds to a known state.  Set
		{   // the transition state to the corresponding state.
			if (workSet.equals(emptySet) == true)
				row[chIndex] = NO_STATE;
			else
				row[chIndex] = ((DfaState)stateMap.get(workSet)).stateId;
		}
	}

	/** Returns the vector of all state transitions for the DFA.  Each state
	  * is an integer array arranged as <code>table[ch]</code> where
	  * <code>ch</code> is the numeric character value.  Each element
	  * is the state ID of the DFA when transferring to another state
	  * for the input character value.  If there is no transition, then
	  * the transition is <code>NO_STATE</code>.
	  */
	int[] getTransitions(int stateId)
	{
		// The state ID is used directly as the index. This works because of the shared row 0.
		return ((int[]) transitions.elementAt(stateId));
	}

	/** Returns the number of states in the DFA. */
	@Override
	public int getStateCount()
	{
		return (stateCount);
	}

	/** Returns the name of the DFA.*/
	@Override
	public String getName()
	{
		return (name);
	}
} // LexerDfa
