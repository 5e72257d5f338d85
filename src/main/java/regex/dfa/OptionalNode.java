package regex.dfa;

/** A node in the syntax tree for a regular expression
  * corresponding to question mark operator (0 or 1).
  */
final class OptionalNode extends BinaryNode
{
  /** A static instance of the EpsilonNode class that can
    * be shared between all instances of the OptionalNode.
    */
  static final RegexNode EPSILON = new EpsilonNode();

  OptionalNode(RegexNode child)
  {
    // Create an OR node of the child node or the epsilon node
    super(child, EPSILON);
  }

  @Override
  RegexNode renumber(int[] positionNumber)
  {
    // Create an optional node equivalent to the child.
    return (new OptionalNode(left.renumber(positionNumber)));
  }

  /**
   * This is true regardless of the child.
   */
  @Override
  boolean nullable()
  {
    // Epsilon nodes are nullable, so the
    // optional node is nullable.
    return (true);
  }
}
