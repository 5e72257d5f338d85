package regex.dfa;

import java.util.BitSet;

/** A leaf node matching the characters not in its set. */
final class NegatedCharSetNode extends CharSetNode
{
    NegatedCharSetNode(int i)
    {
        super(i);

        // Also set the bit just past the character range.
        chars.set(ALPHABET_SIZE);
    }

    @Override
    RegexNode renumber(int[] positionNumber)
    {
        CharSetNode newNode = new NegatedCharSetNode(positionNumber[0]++);
        // The clone replaces the constructor's set but keeps bit 256, since that bit is part of
        // the source set.
        newNode.chars = (BitSet)chars.clone();
        return (newNode);
    }

    /** Returns true if input character is not in the set of
      * characters matched by the leaf node.
      */
    @Override
    boolean matches(char ch) {return (chars.get(ch) != true);}
}
