package regex.dfa;

import java.io.Serializable;
import java.util.BitSet;

/** The abstract superclass for all regular expression syntax tree nodes. */
abstract class RegexNode implements Serializable
{
  /**
   * positionNumber is a one-element array used as a counter shared across the whole traversal.
   */
  abstract RegexNode renumber(int[] positionNumber);

  abstract BitSet firstPos();

  abstract void computeFollow(BitSet[] followSet, RegexNode[] position);

  abstract BitSet lastPos();

  abstract boolean nullable();
} // RegexNode
