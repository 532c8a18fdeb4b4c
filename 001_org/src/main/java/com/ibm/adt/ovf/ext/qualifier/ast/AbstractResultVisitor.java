/*
 * Provides a base for visitors that compute a value over the qualifier syntax tree. Each node kind
 * has a one-argument and a two-argument visit overload, and by default each one passes its own
 * signature string to the abstract unimplementedVisitor and returns whatever that returns. The two
 * generic visit(ASTNode) entry points test the node's runtime class against every listed kind and
 * forward to the matching typed overload. A subclass therefore overrides only the overloads it
 * needs and decides through unimplementedVisitor what happens for the rest. The argument-taking
 * overloads hand their extra Object through unchanged, so the caller can thread context down the
 * tree.
 */
package com.ibm.adt.ovf.ext.qualifier.ast;

/**
 * Implements both the plain and the argument-taking result visitor interfaces, so one subclass can
 * serve either traversal style. It declares no fields, so any state a visit needs has to live in
 * the subclass or in the Object argument.
 */
public abstract class AbstractResultVisitor
       implements ResultVisitor, ResultArgumentVisitor
{
  /**
   * Returns a fixed notice text built from concatenated string literals. It is static and
   * package-private and takes no part in visiting.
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
   * Single fallback for every node kind that a subclass does not override. It receives the exact
   * overload signature, for example "visit(Qualifier, Object)", so an implementation can tell
   * which case was reached. Its return value becomes the result of that visit.
   */
  public abstract Object unimplementedVisitor(String s);

  /**
   * Default for token leaves: it returns the fallback's result instead of failing itself, so
   * whether an unhandled kind throws, yields null or yields a marker is decided entirely by the
   * subclass.
   */
  public Object visit(ASTNodeToken n) {
    return unimplementedVisitor("visit(ASTNodeToken)");
  }

  /**
   * In the default path the two-argument overloads ignore o. Only an override can make use of the
   * passed context.
   */
  public Object visit(ASTNodeToken n, Object o) {
    return unimplementedVisitor("visit(ASTNodeToken, Object)");
  }

  public Object visit(QualifierList n) {
    return unimplementedVisitor("visit(QualifierList)");
  }

  public Object visit(QualifierList n, Object o) {
    return unimplementedVisitor("visit(QualifierList, Object)");
  }

  public Object visit(Qualifiers n) {
    return unimplementedVisitor("visit(Qualifiers)");
  }

  public Object visit(Qualifiers n, Object o) {
    return unimplementedVisitor("visit(Qualifiers, Object)");
  }

  public Object visit(Qualifier n) {
    return unimplementedVisitor("visit(Qualifier)");
  }

  public Object visit(Qualifier n, Object o) {
    return unimplementedVisitor("visit(Qualifier, Object)");
  }

  public Object visit(QualifierName n) {
    return unimplementedVisitor("visit(QualifierName)");
  }

  public Object visit(QualifierName n, Object o) {
    return unimplementedVisitor("visit(QualifierName, Object)");
  }

  public Object visit(QualifierParameter n) {
    return unimplementedVisitor("visit(QualifierParameter)");
  }

  public Object visit(QualifierParameter n, Object o) {
    return unimplementedVisitor("visit(QualifierParameter, Object)");
  }

  public Object visit(RealValue n) {
    return unimplementedVisitor("visit(RealValue)");
  }

  public Object visit(RealValue n, Object o) {
    return unimplementedVisitor("visit(RealValue, Object)");
  }

  public Object visit(CharValue n) {
    return unimplementedVisitor("visit(CharValue)");
  }

  public Object visit(CharValue n, Object o) {
    return unimplementedVisitor("visit(CharValue, Object)");
  }

  public Object visit(NullValue n) {
    return unimplementedVisitor("visit(NullValue)");
  }

  public Object visit(NullValue n, Object o) {
    return unimplementedVisitor("visit(NullValue, Object)");
  }

  public Object visit(ArrayInitializer n) {
    return unimplementedVisitor("visit(ArrayInitializer)");
  }

  public Object visit(ArrayInitializer n, Object o) {
    return unimplementedVisitor("visit(ArrayInitializer, Object)");
  }

  public Object visit(ConstList n) {
    return unimplementedVisitor("visit(ConstList)");
  }

  public Object visit(ConstList n, Object o) {
    return unimplementedVisitor("visit(ConstList, Object)");
  }

  /**
   * Each numbered variant, such as OptionalSign0 and OptionalSign1 or IntegerValue0 through
   * IntegerValue3, has its own pair of overloads. A subclass that handles integers or signs must
   * therefore override every variant it can meet, or the missing ones fall through to
   * unimplementedVisitor.
   */
  public Object visit(OptionalSign0 n) {
    return unimplementedVisitor("visit(OptionalSign0)");
  }

  public Object visit(OptionalSign0 n, Object o) {
    return unimplementedVisitor("visit(OptionalSign0, Object)");
  }

  public Object visit(OptionalSign1 n) {
    return unimplementedVisitor("visit(OptionalSign1)");
  }

  public Object visit(OptionalSign1 n, Object o) {
    return unimplementedVisitor("visit(OptionalSign1, Object)");
  }

  public Object visit(IntegerValue0 n) {
    return unimplementedVisitor("visit(IntegerValue0)");
  }

  public Object visit(IntegerValue0 n, Object o) {
    return unimplementedVisitor("visit(IntegerValue0, Object)");
  }

  public Object visit(IntegerValue1 n) {
    return unimplementedVisitor("visit(IntegerValue1)");
  }

  public Object visit(IntegerValue1 n, Object o) {
    return unimplementedVisitor("visit(IntegerValue1, Object)");
  }

  public Object visit(IntegerValue2 n) {
    return unimplementedVisitor("visit(IntegerValue2)");
  }

  public Object visit(IntegerValue2 n, Object o) {
    return unimplementedVisitor("visit(IntegerValue2, Object)");
  }

  public Object visit(IntegerValue3 n) {
    return unimplementedVisitor("visit(IntegerValue3)");
  }

  public Object visit(IntegerValue3 n, Object o) {
    return unimplementedVisitor("visit(IntegerValue3, Object)");
  }

  public Object visit(StringValue0 n) {
    return unimplementedVisitor("visit(StringValue0)");
  }

  public Object visit(StringValue0 n, Object o) {
    return unimplementedVisitor("visit(StringValue0, Object)");
  }

  public Object visit(StringValue1 n) {
    return unimplementedVisitor("visit(StringValue1)");
  }

  public Object visit(StringValue1 n, Object o) {
    return unimplementedVisitor("visit(StringValue1, Object)");
  }

  public Object visit(BooleanValue0 n) {
    return unimplementedVisitor("visit(BooleanValue0)");
  }

  public Object visit(BooleanValue0 n, Object o) {
    return unimplementedVisitor("visit(BooleanValue0, Object)");
  }

  public Object visit(BooleanValue1 n) {
    return unimplementedVisitor("visit(BooleanValue1)");
  }

  public Object visit(BooleanValue1 n, Object o) {
    return unimplementedVisitor("visit(BooleanValue1, Object)");
  }

  /**
   * Dispatches by a chain of instanceof tests in fixed order and returns the result of the first
   * match. For example, a Qualifier node fails the ASTNodeToken, QualifierList and Qualifiers
   * tests and is sent to visit(Qualifier). If a node were an instance of two listed types, the
   * earlier test would win, so reordering the chain can change which overload runs.
   */
  public Object visit(ASTNode n) {
    if (n instanceof ASTNodeToken)
      return visit((ASTNodeToken)n);
    if (n instanceof QualifierList)
      return visit((QualifierList)n);
    if (n instanceof Qualifiers)
      return visit((Qualifiers)n);
    if (n instanceof Qualifier)
      return visit((Qualifier)n);
    if (n instanceof QualifierName)
      return visit((QualifierName)n);
    if (n instanceof QualifierParameter)
      return visit((QualifierParameter)n);
    if (n instanceof RealValue)
      return visit((RealValue)n);
    if (n instanceof CharValue)
      return visit((CharValue)n);
    if (n instanceof NullValue)
      return visit((NullValue)n);
    if (n instanceof ArrayInitializer)
      return visit((ArrayInitializer)n);
    if (n instanceof ConstList)
      return visit((ConstList)n);
    if (n instanceof OptionalSign0)
      return visit((OptionalSign0)n);
    if (n instanceof OptionalSign1)
      return visit((OptionalSign1)n);
    if (n instanceof IntegerValue0)
      return visit((IntegerValue0)n);
    if (n instanceof IntegerValue1)
      return visit((IntegerValue1)n);
    if (n instanceof IntegerValue2)
      return visit((IntegerValue2)n);
    if (n instanceof IntegerValue3)
      return visit((IntegerValue3)n);
    if (n instanceof StringValue0)
      return visit((StringValue0)n);
    if (n instanceof StringValue1)
      return visit((StringValue1)n);
    if (n instanceof BooleanValue0)
      return visit((BooleanValue0)n);
    if (n instanceof BooleanValue1)
      return visit((BooleanValue1)n);
    // An ASTNode subclass that is not listed above ends here with its class name in the message
    // and never reaches unimplementedVisitor. A null n fails every instanceof test and then throws
    // NullPointerException at getClass(). A new node kind needs both an overload pair and an entry
    // in both dispatch chains.
    throw new UnsupportedOperationException("visit(" + n.getClass().toString() + ")");
  }

  /**
   * Uses the same test order as the one-argument dispatcher and forwards o untouched to the chosen
   * typed overload. The two chains must be kept in step, or a kind would dispatch in one style but
   * throw in the other.
   */
  public Object visit(ASTNode n, Object o) {
    if (n instanceof ASTNodeToken)
      return visit((ASTNodeToken)n, o);
    if (n instanceof QualifierList)
      return visit((QualifierList)n, o);
    if (n instanceof Qualifiers)
      return visit((Qualifiers)n, o);
    if (n instanceof Qualifier)
      return visit((Qualifier)n, o);
    if (n instanceof QualifierName)
      return visit((QualifierName)n, o);
    if (n instanceof QualifierParameter)
      return visit((QualifierParameter)n, o);
    if (n instanceof RealValue)
      return visit((RealValue)n, o);
    if (n instanceof CharValue)
      return visit((CharValue)n, o);
    if (n instanceof NullValue)
      return visit((NullValue)n, o);
    if (n instanceof ArrayInitializer)
      return visit((ArrayInitializer)n, o);
    if (n instanceof ConstList)
      return visit((ConstList)n, o);
    if (n instanceof OptionalSign0)
      return visit((OptionalSign0)n, o);
    if (n instanceof OptionalSign1)
      return visit((OptionalSign1)n, o);
    if (n instanceof IntegerValue0)
      return visit((IntegerValue0)n, o);
    if (n instanceof IntegerValue1)
      return visit((IntegerValue1)n, o);
    if (n instanceof IntegerValue2)
      return visit((IntegerValue2)n, o);
    if (n instanceof IntegerValue3)
      return visit((IntegerValue3)n, o);
    if (n instanceof StringValue0)
      return visit((StringValue0)n, o);
    if (n instanceof StringValue1)
      return visit((StringValue1)n, o);
    if (n instanceof BooleanValue0)
      return visit((BooleanValue0)n, o);
    if (n instanceof BooleanValue1)
      return visit((BooleanValue1)n, o);
    throw new UnsupportedOperationException("visit(" + n.getClass().toString() + ")");
  }
}
/* eof */
