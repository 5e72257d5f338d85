package regex.dfa;

/** Builds the DFA for <code>(a|b)*abb</code> from a syntax tree made by hand
  * and runs a few inputs through it.
  */
public final class Example
{
  /** Returns a concatenation node of the two nodes. */
  static ConcatNode cat(RegexNode left, RegexNode right)
  {
    ConcatNode node = new ConcatNode();
    node.left = left;
    node.right = right;
    return (node);
  }

  /** Appends the end leaf, numbers the leaves and computes the follow sets. */
  static SyntaxTree tree(RegexNode regex)
  {
    // The end leaf is an empty set: it matches no character and takes the last position.
    int[] count = {0};
    SyntaxTree tree = new SyntaxTree(cat(regex, new CharSetNode(0)).renumber(count), count[0]);
    tree.buildFollowSets();
    return (tree);
  }

  /** Runs the input through the transitions, computing each one the first time it is used. */
  static boolean accepts(LexerDfa dfa, String input)
  {
    int state = LexerDfa.INITIAL_STATE;
    for (char ch : input.toCharArray())
    {
      // The alphabet is 0-255.
      if (ch >= LeafNode.CHAR_LIMIT)
        return (false);
      int[] row = dfa.getTransitions(state);
      // An entry of 0 has not been computed yet.
      if (row[ch] == 0)
        dfa.computeTransition(state, ch, row);
      state = row[ch];
      if (state == LexerDfa.NO_STATE)
        return (false);
    }
    return (dfa.acceptStates.get(state));
  }

  public static void main(String[] args)
  {
    RegexNode aOrB = new StarNode(new BinaryNode(new CharNode('a', 0), new CharNode('b', 0)));
    RegexNode regex = cat(cat(cat(aOrB, new CharNode('a', 0)), new CharNode('b', 0)), new CharNode('b', 0));
    LexerDfa dfa = new LexerDfa("(a|b)*abb", tree(regex));

    for (String input : new String[] {"abb", "aabb", "babb", "", "ab", "abba"})
      System.out.println("\"" + input + "\" " + (accepts(dfa, input) ? "accepted" : "rejected"));
    System.out.println(dfa.getName() + ": " + dfa.getStateCount() + " states");
  }
}
