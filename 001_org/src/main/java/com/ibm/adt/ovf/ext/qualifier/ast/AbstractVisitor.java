/*
 * Provides a base for visitors that act on the qualifier syntax tree only for their side effects.
 * Each node kind has a one-argument and a two-argument void visit overload, and each default just
 * reports its signature to the abstract unimplementedVisitor. The generic visit(ASTNode) methods
 * choose the typed overload through an if-else chain of instanceof tests, so a subclass overrides
 * only the kinds it cares about. Nothing is returned, so any outcome must be kept in subclass
 * state or in the object passed as the second argument.
 */
package com.ibm.adt.ovf.ext.qualifier.ast;

/**
 * Implements both the plain and the argument-taking visitor interfaces, so one subclass can serve
 * either traversal style. It declares no fields, so state belongs to subclasses.
 */
public abstract class AbstractVisitor
       implements Visitor, ArgumentVisitor
{
  /**
   * Returns a fixed notice text built from concatenated string literals. It is static and
   * package-private and plays no part in traversal.
   */
  static String
  copyright()
  {
    return
      "\n\n" +
      "Licensed Materials - Property of Example Company\n" +
      "Program License Number: L-LHIH-7RRKU8\n" +
      "(C) Copyright Example Company 2009. All Rights Reserved.\n" +
      "US Government Users Restricted Rights - Use, duplication or\n" +
      "disclosure restricted by GSA ADP Schedule Contract with Example Company.\n" +
      "\n";
  }

  /**
   * Called with the overload signature, for example "visit(NullValue)", whenever a subclass leaves
   * that kind unhandled. Because it returns nothing, an implementation that neither throws nor
   * records the call turns every unhandled kind into a silent no-op.
   */
  public abstract void unimplementedVisitor(String s);

  /**
   * Default for token leaves: it only reports to the fallback, so leaf handling is entirely up to
   * the subclass.
   */
  public void visit(ASTNodeToken n) {
    unimplementedVisitor("visit(ASTNodeToken)");
  }

  /**
   * The two-argument defaults drop o. A subclass that relies on context has to override the
   * overloads where it is read.
   */
  public void visit(ASTNodeToken n, Object o) {
    unimplementedVisitor("visit(ASTNodeToken, Object)");
  }

  public void visit(QualifierList n) {
    unimplementedVisitor("visit(QualifierList)");
  }

  public void visit(QualifierList n, Object o) {
    unimplementedVisitor("visit(QualifierList, Object)");
  }

  public void visit(Qualifiers n) {
    unimplementedVisitor("visit(Qualifiers)");
  }

  public void visit(Qualifiers n, Object o) {
    unimplementedVisitor("visit(Qualifiers, Object)");
  }

  public void visit(Qualifier n) {
    unimplementedVisitor("visit(Qualifier)");
  }

  public void visit(Qualifier n, Object o) {
    unimplementedVisitor("visit(Qualifier, Object)");
  }

  public void visit(QualifierName n) {
    unimplementedVisitor("visit(QualifierName)");
  }

  public void visit(QualifierName n, Object o) {
    unimplementedVisitor("visit(QualifierName, Object)");
  }

  public void visit(QualifierParameter n) {
    unimplementedVisitor("visit(QualifierParameter)");
  }

  public void visit(QualifierParameter n, Object o) {
    unimplementedVisitor("visit(QualifierParameter, Object)");
  }

  public void visit(RealValue n) {
    unimplementedVisitor("visit(RealValue)");
  }

  public void visit(RealValue n, Object o) {
    unimplementedVisitor("visit(RealValue, Object)");
  }

  public void visit(CharValue n) {
    unimplementedVisitor("visit(CharValue)");
  }

  public void visit(CharValue n, Object o) {
    unimplementedVisitor("visit(CharValue, Object)");
  }

  public void visit(NullValue n) {
    unimplementedVisitor("visit(NullValue)");
  }

  public void visit(NullValue n, Object o) {
    unimplementedVisitor("visit(NullValue, Object)");
  }

  public void visit(ArrayInitializer n) {
    unimplementedVisitor("visit(ArrayInitializer)");
  }

  public void visit(ArrayInitializer n, Object o) {
    unimplementedVisitor("visit(ArrayInitializer, Object)");
  }

  public void visit(ConstList n) {
    unimplementedVisitor("visit(ConstList)");
  }

  public void visit(ConstList n, Object o) {
    unimplementedVisitor("visit(ConstList, Object)");
  }

  /**
   * Each numbered variant, such as OptionalSign0 and OptionalSign1 or IntegerValue0 through
   * IntegerValue3, has its own overload pair. Handling a value kind therefore means overriding
   * every variant that can appear.
   */
  public void visit(OptionalSign0 n) {
    unimplementedVisitor("visit(OptionalSign0)");
  }

  public void visit(OptionalSign0 n, Object o) {
    unimplementedVisitor("visit(OptionalSign0, Object)");
  }

  public void visit(OptionalSign1 n) {
    unimplementedVisitor("visit(OptionalSign1)");
  }

  public void visit(OptionalSign1 n, Object o) {
    unimplementedVisitor("visit(OptionalSign1, Object)");
  }

  public void visit(IntegerValue0 n) {
    unimplementedVisitor("visit(IntegerValue0)");
  }

  public void visit(IntegerValue0 n, Object o) {
    unimplementedVisitor("visit(IntegerValue0, Object)");
  }

  public void visit(IntegerValue1 n) {
    unimplementedVisitor("visit(IntegerValue1)");
  }

  public void visit(IntegerValue1 n, Object o) {
    unimplementedVisitor("visit(IntegerValue1, Object)");
  }

  public void visit(IntegerValue2 n) {
    unimplementedVisitor("visit(IntegerValue2)");
  }

  public void visit(IntegerValue2 n, Object o) {
    unimplementedVisitor("visit(IntegerValue2, Object)");
  }

  public void visit(IntegerValue3 n) {
    unimplementedVisitor("visit(IntegerValue3)");
  }

  public void visit(IntegerValue3 n, Object o) {
    unimplementedVisitor("visit(IntegerValue3, Object)");
  }

  public void visit(StringValue0 n) {
    unimplementedVisitor("visit(StringValue0)");
  }

  public void visit(StringValue0 n, Object o) {
    unimplementedVisitor("visit(StringValue0, Object)");
  }

  public void visit(StringValue1 n) {
    unimplementedVisitor("visit(StringValue1)");
  }

  public void visit(StringValue1 n, Object o) {
    unimplementedVisitor("visit(StringValue1, Object)");
  }

  public void visit(BooleanValue0 n) {
    unimplementedVisitor("visit(BooleanValue0)");
  }

  public void visit(BooleanValue0 n, Object o) {
    unimplementedVisitor("visit(BooleanValue0, Object)");
  }

  public void visit(BooleanValue1 n) {
    unimplementedVisitor("visit(BooleanValue1)");
  }

  public void visit(BooleanValue1 n, Object o) {
    unimplementedVisitor("visit(BooleanValue1, Object)");
  }

  /**
   * Walks an if-else chain, so at most one typed overload runs per call and the first matching
   * test wins. For example, an ArrayInitializer passes the first nine tests and is handled by
   * visit(ArrayInitializer). An unlisted ASTNode subclass reaches the final else and throws
   * UnsupportedOperationException naming its class. A null n fails every test and throws
   * NullPointerException at getClass().
   */
  public void visit(ASTNode n) {
    if (n instanceof ASTNodeToken)
      visit((ASTNodeToken)n);
    else if (n instanceof QualifierList)
      visit((QualifierList)n);
    else if (n instanceof Qualifiers)
      visit((Qualifiers)n);
    else if (n instanceof Qualifier)
      visit((Qualifier)n);
    else if (n instanceof QualifierName)
      visit((QualifierName)n);
    else if (n instanceof QualifierParameter)
      visit((QualifierParameter)n);
    else if (n instanceof RealValue)
      visit((RealValue)n);
    else if (n instanceof CharValue)
      visit((CharValue)n);
    else if (n instanceof NullValue)
      visit((NullValue)n);
    else if (n instanceof ArrayInitializer)
      visit((ArrayInitializer)n);
    else if (n instanceof ConstList)
      visit((ConstList)n);
    else if (n instanceof OptionalSign0)
      visit((OptionalSign0)n);
    else if (n instanceof OptionalSign1)
      visit((OptionalSign1)n);
    else if (n instanceof IntegerValue0)
      visit((IntegerValue0)n);
    else if (n instanceof IntegerValue1)
      visit((IntegerValue1)n);
    else if (n instanceof IntegerValue2)
      visit((IntegerValue2)n);
    else if (n instanceof IntegerValue3)
      visit((IntegerValue3)n);
    else if (n instanceof StringValue0)
      visit((StringValue0)n);
    else if (n instanceof StringValue1)
      visit((StringValue1)n);
    else if (n instanceof BooleanValue0)
      visit((BooleanValue0)n);
    else if (n instanceof BooleanValue1)
      visit((BooleanValue1)n);
    else
      throw new UnsupportedOperationException("visit(" + n.getClass().toString() + ")");
  }

  /**
   * Mirrors the one-argument chain in the same order and passes o unchanged to the chosen
   * overload. Adding a node kind means extending both chains together, or the two traversal styles
   * would disagree on which kinds they accept.
   */
  public void visit(ASTNode n, Object o) {
    if (n instanceof ASTNodeToken)
      visit((ASTNodeToken)n, o);
    else if (n instanceof QualifierList)
      visit((QualifierList)n, o);
    else if (n instanceof Qualifiers)
      visit((Qualifiers)n, o);
    else if (n instanceof Qualifier)
      visit((Qualifier)n, o);
    else if (n instanceof QualifierName)
      visit((QualifierName)n, o);
    else if (n instanceof QualifierParameter)
      visit((QualifierParameter)n, o);
    else if (n instanceof RealValue)
      visit((RealValue)n, o);
    else if (n instanceof CharValue)
      visit((CharValue)n, o);
    else if (n instanceof NullValue)
      visit((NullValue)n, o);
    else if (n instanceof ArrayInitializer)
      visit((ArrayInitializer)n, o);
    else if (n instanceof ConstList)
      visit((ConstList)n, o);
    else if (n instanceof OptionalSign0)
      visit((OptionalSign0)n, o);
    else if (n instanceof OptionalSign1)
      visit((OptionalSign1)n, o);
    else if (n instanceof IntegerValue0)
      visit((IntegerValue0)n, o);
    else if (n instanceof IntegerValue1)
      visit((IntegerValue1)n, o);
    else if (n instanceof IntegerValue2)
      visit((IntegerValue2)n, o);
    else if (n instanceof IntegerValue3)
      visit((IntegerValue3)n, o);
    else if (n instanceof StringValue0)
      visit((StringValue0)n, o);
    else if (n instanceof StringValue1)
      visit((StringValue1)n, o);
    else if (n instanceof BooleanValue0)
      visit((BooleanValue0)n, o);
    else if (n instanceof BooleanValue1)
      visit((BooleanValue1)n, o);
    else
      throw new UnsupportedOperationException("visit(" + n.getClass().toString() + ")");
  }
}
/* eof */
