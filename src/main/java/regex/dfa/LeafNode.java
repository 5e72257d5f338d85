package regex.dfa;

import java.util.BitSet;

/** An abstract leaf node for a syntax tree. */
abstract class LeafNode extends RegexNode
{
  static final int ALPHABET_SIZE = 256;
  /**
   * Loops run to ch < CHAR_LIMIT, which covers values 0-255.
   */
  static final int CHAR_LIMIT = ALPHABET_SIZE;
  /** An integer that "numbers" the position of the leaf node in the tree. */
  protected int position;
  /** A bit set containing a single bit representing the position. */
  protected BitSet positionSet;

  LeafNode(int i)
  {
    position = i;
    // firstPos and lastPos return this set itself, so callers must copy it before modifying it.
    positionSet = new BitSet(i + 1);
    positionSet.set(i);
  }

  @Override
  final BitSet firstPos()
  {
    return (positionSet);
  }

  @Override
  final void computeFollow(BitSet[] followSet, RegexNode[] positionTable)
  {
    // Set the node for the given position, used for lookup later.
    positionTable[position] = this;
  }

  @Override
  final BitSet lastPos()
  {
    return (positionSet);
  }

  @Override
  final boolean nullable()
  {
    // A leaf always consumes exactly one character.
    return (false);
  }

  /** Returns whether the character will transition the DFA.*/
  abstract boolean matches(char ch);
} // LeafNode
