package regex.dfa;

import java.util.BitSet;

/** A leaf node for a set of characters in a regular expression. */
class CharSetNode extends LeafNode
{
  /**
   * Bits 0-256 are available. Bit 256 lies past the character range and is used by
   * NegatedCharSetNode.
   */
  BitSet chars = new BitSet(LeafNode.CHAR_LIMIT + 1);

  CharSetNode(int i)
  {
    super(i);
  }

  @Override
  RegexNode renumber(int[] positionNumber)
  {
    CharSetNode newNode = new CharSetNode(positionNumber[0]++);
    // The set is cloned so that later addChar calls on either node do not affect the other.
    newNode.chars = (BitSet)chars.clone();
    return (newNode);
  }

  /** Returns true if input character is in the set of characters
    * matched by the leaf node.
    */
  @Override
  boolean matches(char ch)
  {
    return (chars.get(ch) == true);
  }

  /** Called by the parser to add a character to the set
    * accepted by the node.
    */
  void addChar(int ch)
  {
    chars.set(ch);
  }

  /** Add all the characters in the given range to the set of characters
    * matched by the node.  This method does not process escapes or check
    * that the range is valid.
    */
  void addRange(int rangeStart, int rangeEnd)
  {
      // Both ends are inclusive. If rangeStart exceeds rangeEnd, nothing is added.
      for (int i = rangeStart; i <= rangeEnd; i++)
        chars.set(i);
  }
} // CharSetNode
