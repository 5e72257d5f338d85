package regex.dfa;

import java.util.BitSet;

/** An node in the syntax tree for an epsilon in a regular expression. */
final class EpsilonNode extends RegexNode
{
  BitSet positions;

  EpsilonNode()
  {
    // The set is empty, so an epsilon contributes no positions to firstpos or lastpos.
    positions = new BitSet(1);
  }

  @Override
  RegexNode renumber(int[] positionNumber)
  {
    // An epsilon has no leaf, so the position counter is not advanced.
    return (new EpsilonNode());
  }

  @Override
  BitSet firstPos()
  {
    return (positions);
  }

  @Override
  void computeFollow(BitSet[] followSets, RegexNode[] positionTable)
  {
    // Nothing to compute
  }

  @Override
  BitSet lastPos()
  {
    return (positions);
  }

  @Override
  boolean nullable()
  {
    // An epsilon is always nullable
    return (true);
  }
}
