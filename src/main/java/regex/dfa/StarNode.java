package regex.dfa;

import java.util.BitSet;

/** A node in the syntax tree corresponding to a star operator (0 to many). */
class StarNode extends RegexNode
{
  RegexNode child;

  StarNode(RegexNode childNode)
  {
    child = childNode;
  }

  @Override
  RegexNode renumber(int[] positionNumber)
  {
    return (new StarNode(child.renumber(positionNumber)));
  }

  @Override
  BitSet firstPos()
  {
    return (child.firstPos());
  }

  @Override
  void computeFollow(BitSet[] followSet, RegexNode[] position)
  {
    // Let the child compute the follow
    child.computeFollow(followSet, position);

    // Make a list of the last positions of this node.
    BitSet lastPos = lastPos();

    // Make a list of the positions where the repeated
    // node can begin.
    BitSet nextNodeList = firstPos();

    // For each position in the list of last positions,
    // add the indices from the nextNodeList to
    // the follow set of the given position.
    int i = lastPos.size();
    // Scan by capacity so that every set bit is reached.
    while (i-- > 0)
    {
      // Check for state in last position of the node.
      if (lastPos.get(i) == true)
        followSet[i].or(nextNodeList);
    }
  }

  @Override
  BitSet lastPos()
  {
    return (child.lastPos());
  }

  /**
   * A repetition of zero matches the empty string.
   */
  @Override
  boolean nullable()
  {
    // Since it is possible to match an empty string with a
    // star operation, the node is always nullable.
    return (true);
  }
}
