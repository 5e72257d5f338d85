package regex.dfa;

import java.util.BitSet;

/** A tree constructed from a regular expression, which is normally
  * the first step in constructing the transition table for a
  * <code>LexerDfa</code>.
  * @see  LexerDfa
  */
final class SyntaxTree
{
    RegexNode root;
    LeafNode[] leaves;
    /**
     * This count includes the end node. LexerDfa takes leafCount - 1 as the end position.
     */
    int leafCount;
    BitSet[] followSets;

    SyntaxTree(RegexNode root, int leafCount)
    {
        this.root = root;
        this.leafCount = leafCount;
    }

    /** A subroutine of computeUsedChars. */
    private void collectChars(BitSet positions, boolean[] usedChars, boolean[] collectedPositions)
    {
        // Visit each leaf position in the set
        for (int i = 0; i < leafCount; i++)
        {
            // collectedPositions ensures each leaf is scanned at most once.
            if (positions.get(i) == true && collectedPositions[i] == false)
            {
                // Set that we have collected this position
                collectedPositions[i] = true;

                // Loop through all the characters
                for (int ch = 0; ch < LeafNode.CHAR_LIMIT; ch++)
                {
                    // If the characters has already been used,
                    // then don't research.
                    if (usedChars[ch] == true)
                        continue;

                    // Recompute whether a char is used or not.
                    usedChars[ch] = leaves[i].matches((char)ch);
                } // for each character
            } // positions include requested index
        } // for each leaf position
    } // collectChars

    /** Computes the follow sets for the tree. */
    void buildFollowSets()
    {
        // This must run before a LexerDfa is built, because computeFollow fills both the leaves
        // and followSets.
        int i = leafCount;
        followSets = new BitSet[i];
        leaves = new LeafNode[i];

        // Initialize follow sets
        while (i-- > 0)
            followSets[i] = new BitSet(leafCount);

        // Compute follow sets
        root.computeFollow(followSets, leaves);
    }

    /** Computes the set of used characters for this tree. */
    boolean[] computeUsedChars()
    {
        // The leaves at the first positions and in every follow set are examined.
        boolean[] usedChars = new boolean[LeafNode.CHAR_LIMIT];
        boolean[] collectedPositions = new boolean[leafCount];

        // Collect the characters matched at the first
        // positions of the tree.
        collectChars(root.firstPos(), usedChars, collectedPositions);

        // Collect the characters matched at every later position.
        for (int i = 0; i < leafCount; i++)
            collectChars(followSets[i], usedChars, collectedPositions);

        return (usedChars);
    } // computeUsedChars
}
