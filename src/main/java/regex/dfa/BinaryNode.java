package regex.dfa;

import java.util.BitSet;

/** A node for the binary OR operator in a regular expression tree.
  */
class BinaryNode extends RegexNode
{
  RegexNode left;
  RegexNode right;

  /**
   * An OR node adds no follow links itself. Only concatenation and star nodes do.
   */
  BinaryNode(RegexNode leftNode, RegexNode rightNode)
  {
    left = leftNode;
    right = rightNode;
  }

  @Override
  RegexNode renumber(int[] positionNumber)
  {
    // Create a new node whose children are a copy of each of the
    // nodes of this OR node and return the new OR node.
    return (new BinaryNode(left.renumber(positionNumber), right.renumber(positionNumber)));
  }

  /**
   * firstpos of an alternation is the union of both branches.
   */
  @Override
  BitSet firstPos()
  {
    // Get the firstPos of the node
    BitSet lfp = left.firstPos();
    BitSet rfp = right.firstPos();

    // The first posiiton is the union of both of the children's
    // first positions.  Put the union of the two nodes in a
    // new bit set and return it.
    BitSet lrfp = new BitSet(Math.max(lfp.size(), rfp.size()));
    // The union goes into a new set rather than into lfp, because leaves return their own
    // positionSet.
    lrfp.or(rfp);
    lrfp.or(lfp);

    // return the union
    return (lrfp);
  }

  @Override
  void computeFollow(BitSet[] followSet, RegexNode[] position)
  {
    // Propagate computation of follow sets up children nodes.
    left.computeFollow(followSet, position);
    // Both branches are visited so that every leaf registers itself in the position table.
    right.computeFollow(followSet, position);
  }

  @Override
  BitSet lastPos()
  {
    // Get the lastPos of both nodes.
    BitSet llp = left.lastPos();
    BitSet rlp = right.lastPos();

    // The last position list is the union all the last positions
    // of the two subtress.  Put the union of the two nodes
    // in a new bit set and return it.
    BitSet lrlp = new BitSet(Math.max(llp.size(), rlp.size()));
    // Combining into a fresh set keeps the children's sets unchanged.
    lrlp.or(rlp);
    lrlp.or(llp);

    // Return the union
    return (lrlp);
  }

  @Override
  boolean nullable()
  {
    // A left or subtree or right subtree is nullable,then
    // the whole or substree is nullable.
    return ((left.nullable() == true) || (right.nullable() == true));
  }
} // Binary node
