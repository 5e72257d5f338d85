package regex.dfa;

import java.util.BitSet;

/** Aho's cat-node. */
final class ConcatNode extends RegexNode
{
  RegexNode left;
  RegexNode right;

  @Override
  RegexNode renumber(int[] positionNumber)
  {
    // Left is renumbered before right, so left leaves always get the lower positions.
    ConcatNode concatNode = new ConcatNode();

    concatNode.left = left.renumber(positionNumber);
    concatNode.right = right.renumber(positionNumber);

    return (concatNode);
  }

  @Override
  BitSet firstPos()
  {
    if (left.nullable() == true)
    {
      // firstpos is the union of both children's firstpos
      BitSet lfp = left.firstPos();
      BitSet rfp = right.firstPos();
      // The size is only a capacity hint, since or grows the set as needed. A fresh set keeps the
      // children's sets unmodified.
      BitSet lrfp = new BitSet(Math.max(lfp.size(), rfp.size()));

      lrfp.or(rfp);
      lrfp.or(lfp);
      return (lrfp);
    }
    else
    {
      // firstpos is the left child's firstpos
      return (left.firstPos());
    }
  }

  @Override
  void computeFollow(BitSet[] followSet, RegexNode[] position)
  {
    // Follow sets only grow by union, so the order of these calls does not change the result.
    left.computeFollow(followSet, position);
    right.computeFollow(followSet, position);

    // Make a list of positions for the first sub node.
    BitSet lastPos = left.lastPos();

    // Make a list of the positions where the next regex second
    // sub node can begin.
    BitSet nextNodeList = right.firstPos();

    // For each position in the list of the first node,
    // add the indices from the nextNodeList to
    // the follow set of the given position.
    int i = lastPos.size();
    // size() is the bit capacity, which is at least the highest set bit plus one, so every set bit
    // is visited.
    while (i-- > 0)
    {
      // Check for state in last position of left sub node.
      if (lastPos.get(i) == true)
        followSet[i].or(nextNodeList);
    }
  }

  @Override
  BitSet lastPos()
  {
    if (right.nullable() == true)
    {
      // lastpos is the union of both children's lastpos
      BitSet llp = left.lastPos();
      BitSet rlp = right.lastPos();
      BitSet lrlp = new BitSet(Math.max(llp.size(), rlp.size()));

      lrlp.or(rlp);
      lrlp.or(llp);

      return (lrlp);
    }
    else
    {
      // lastpos is the right child's lastpos
      return (right.lastPos());
    }
  }

  @Override
  boolean nullable()
  {
    // A concatenation matches the empty string only if both parts do.
    return (left.nullable() == true && right.nullable() == true);
  }
}
