package regex.dfa;

/** A node in the syntax tree corresponding to a plus operator (1 to many). */
final class PlusNode extends StarNode
{
  PlusNode(RegexNode child)
  {
    // Plus inherits firstpos, lastpos and the loop-back follow links from StarNode. Only nullable
    // differs.
    super(child);
  }

  @Override
  RegexNode renumber(int[] positionNumber)
  {
    // The copy stays a PlusNode, so nullable still follows the child.
    return (new PlusNode(child.renumber(positionNumber)));
  }

  @Override
  boolean nullable()
  {
    // Unlike star node, child nodes of plus node have to be
    // matched once, so a plus node is nullable only if its
    // child is.
    return (child.nullable());
  }
}
