package regex.dfa;

import java.io.Serializable;
import java.util.BitSet;

/** A DFA state represented as a set of leaf positions. */
final class DfaState implements Serializable
{
  /**
   * This set is used as a stateMap key and must not change after the state is created.
   */
  BitSet positions;
  int stateId;

  DfaState(BitSet positions, int stateId)
  {
    this.positions = positions;
    this.stateId = stateId;
  }
}
