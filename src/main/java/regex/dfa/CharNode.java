package regex.dfa;

/** A leaf node for a single character in a regular expression tree. */
class CharNode extends LeafNode
{
  /** The character stored in the leaf */
  char ch;

  CharNode(char c, int i)
  {
    super(i);
    ch = c;
  }

  @Override
  RegexNode renumber(int[] positionNumber)
  {
    // Takes the next number from the counter and then advances it.
    return (new CharNode(ch, positionNumber[0]++));
  }

  /** Returns true if input character equals the leaf node's character. */
  @Override
  boolean matches(char testCh)
  {
    // This is an exact comparison with no case folding.
    return (ch == testCh);
  }
}
