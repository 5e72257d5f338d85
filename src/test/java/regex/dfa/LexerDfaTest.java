package regex.dfa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.BitSet;
import org.junit.Test;

public class LexerDfaTest
{
  private static RegexNode ch(char c)
  {
    return (new CharNode(c, 0));
  }

  private static BitSet bits(int... positions)
  {
    BitSet set = new BitSet();
    for (int i : positions)
      set.set(i);
    return (set);
  }

  /** (a|b)*abb */
  private static RegexNode aOrBThenAbb()
  {
    return (Example.cat(Example.cat(Example.cat(new StarNode(new BinaryNode(ch('a'), ch('b'))), ch('a')), ch('b')), ch('b')));
  }

  @Test
  public void buildsTheDfaFromATreeAndRunsInputs()
  {
    LexerDfa dfa = new LexerDfa("abb", Example.tree(aOrBThenAbb()));

    assertTrue(Example.accepts(dfa, "abb"));
    assertTrue(Example.accepts(dfa, "babaabb"));
    assertFalse(Example.accepts(dfa, ""));
    assertFalse(Example.accepts(dfa, "abba"));
    assertFalse(Example.accepts(dfa, "abc"));
    assertEquals("abb", dfa.getName());
    assertEquals(4, dfa.getStateCount());
  }

  @Test
  public void aSerializedDfaRunsAsTheOriginal() throws Exception
  {
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    try (ObjectOutputStream out = new ObjectOutputStream(bytes))
    {
      out.writeObject(new LexerDfa("abb", Example.tree(aOrBThenAbb())));
    }
    LexerDfa copy = (LexerDfa) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();

    assertTrue(Example.accepts(copy, "babaabb"));
    assertFalse(Example.accepts(copy, "abba"));
  }

  @Test
  public void nullableFollowsTheOperators()
  {
    assertFalse(new PlusNode(ch('a')).nullable());
    assertTrue(new PlusNode(new OptionalNode(ch('a'))).nullable());
    assertTrue(new StarNode(ch('a')).nullable());
    assertTrue(new BinaryNode(ch('a'), new EpsilonNode()).nullable());
    assertFalse(Example.cat(new StarNode(ch('a')), ch('b')).nullable());

    // (a*)+b: b may come first because the plus node can match nothing.
    LexerDfa dfa = new LexerDfa("(a*)+b", Example.tree(Example.cat(new PlusNode(new StarNode(ch('a'))), ch('b'))));
    assertTrue(Example.accepts(dfa, "b"));
    assertTrue(Example.accepts(dfa, "aab"));
  }

  @Test
  public void emptyStringIsAcceptedOnlyWhenTheTreeIsNullable()
  {
    LexerDfa optionalPlus = new LexerDfa("(a?)+", Example.tree(new PlusNode(new OptionalNode(ch('a')))));
    assertTrue(optionalPlus.acceptsEmpty);
    assertTrue(Example.accepts(optionalPlus, ""));

    LexerDfa plus = new LexerDfa("a+", Example.tree(new PlusNode(ch('a'))));
    assertFalse(plus.acceptsEmpty);
    assertFalse(Example.accepts(plus, ""));
    assertTrue(Example.accepts(plus, "aa"));
  }

  @Test
  public void firstLastAndFollowPositions()
  {
    // Leaves a0 b1 a2 b3 b4 and the end leaf 5.
    SyntaxTree tree = Example.tree(aOrBThenAbb());

    assertEquals(6, tree.leafCount);
    assertEquals(bits(0, 1, 2), tree.root.firstPos());
    assertEquals(bits(5), tree.root.lastPos());
    assertEquals(bits(0, 1, 2), tree.followSets[0]);
    assertEquals(bits(0, 1, 2), tree.followSets[1]);
    assertEquals(bits(3), tree.followSets[2]);
    assertEquals(bits(4), tree.followSets[3]);
    assertEquals(bits(5), tree.followSets[4]);
    assertEquals(bits(), tree.followSets[5]);
    assertEquals(3, tree.leaves[3].position);
  }

  @Test
  public void transitionsGoToNewOrKnownStatesOrNowhere()
  {
    LexerDfa dfa = new LexerDfa("abb", Example.tree(aOrBThenAbb()));
    int[] row = dfa.getTransitions(LexerDfa.INITIAL_STATE);

    dfa.computeTransition(LexerDfa.INITIAL_STATE, 'a', row);
    dfa.computeTransition(LexerDfa.INITIAL_STATE, 'b', row);
    dfa.computeTransition(LexerDfa.INITIAL_STATE, 'c', row);

    assertEquals(2, row['a']);
    assertEquals(LexerDfa.INITIAL_STATE, row['b']);
    assertEquals(LexerDfa.NO_STATE, row['c']);
    // The empty set of positions that 'c' leads to is not counted as a state.
    assertEquals(2, dfa.getStateCount());
  }

  @Test
  public void charactersRunFrom0To255()
  {
    NegatedCharSetNode notA = new NegatedCharSetNode(0);
    notA.addChar('a');
    LexerDfa negated = new LexerDfa("[^a]", Example.tree(notA));
    assertTrue(Example.accepts(negated, "\u00ff"));
    assertTrue(Example.accepts(negated, "\u0000"));
    assertFalse(Example.accepts(negated, "a"));

    CharSetNode latin = new CharSetNode(0);
    latin.addRange(0xe0, 0xff);
    LexerDfa range = new LexerDfa("[\u00e0-\u00ff]+", Example.tree(new PlusNode(latin)));
    assertTrue(Example.accepts(range, "\u00e0\u00e9\u00ff"));
    assertFalse(Example.accepts(range, "\u00df"));
  }
}
