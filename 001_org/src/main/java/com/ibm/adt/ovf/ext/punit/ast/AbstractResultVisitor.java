/*
 * Gives a base for visitors that compute a value from a parsed tree. Every node type gets two
 * visit methods, one plain and one taking an extra argument, and by default each passes a label
 * naming itself to the abstract unimplementedVisitor and returns whatever that gives back. A
 * subclass implements unimplementedVisitor and overrides only the node types it handles. The two
 * visit(ASTNode) methods pick the specific overload from the node's runtime class, so callers
 * holding only an ASTNode still reach the subclass's overrides. A node of no listed type ends in
 * UnsupportedOperationException.
 */
package com.ibm.adt.ovf.ext.punit.ast;

public abstract class AbstractResultVisitor implements ResultVisitor, ResultArgumentVisitor {

  /**
   * Returns a fixed notice text. It is static and package-visible, holds no state, and no method
   * in this class calls it, so it has no part in visiting.
   */
  static String copyright() {
    return "\n\nLicensed Materials - Property of Acme Widgets Ltd.\nProgram License Number: L-LHIH-7RRKU8\n(C) Copyright Acme Widgets Ltd. 2009. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Acme Widgets Ltd.\n\n";
  } // end of copyright()

  /**
   * This is the single fallback that every default visit method funnels into. argWho is the label
   * of the overload that was not overridden, for example "visit(Terms, Object)". The value
   * returned here becomes the result of that visit call, so whatever a subclass returns or throws
   * here is what callers of an unhandled node type see.
   */
  public abstract Object unimplementedVisitor(String argWho);

  /**
   * Default for a token leaf. Until a subclass overrides this, a visit to a token reaches
   * unimplementedVisitor with the label "visit(ASTNodeToken)".
   */
  public Object visit(ASTNodeToken n)
  {
    return unimplementedVisitor("visit(ASTNodeToken)");
  }

  /**
   * The argument variant ignores arg in its default and uses a distinct label ending in ",
   * Object)", so the fallback can tell which of the two overloads was missed. Overriding one of
   * the pair does not cover the other.
   */
  public Object visit(ASTNodeToken n, Object arg)
  {
    return unimplementedVisitor("visit(ASTNodeToken, Object)");
  }

  public Object visit(ProgrammaticUnit n)
  {
    return unimplementedVisitor("visit(ProgrammaticUnit)");
  }

  public Object visit(ProgrammaticUnit n, Object arg)
  {
    return unimplementedVisitor("visit(ProgrammaticUnit, Object)");
  }

  public Object visit(Terms n)
  {
    return unimplementedVisitor("visit(Terms)");
  }

  public Object visit(Terms n, Object arg)
  {
    return unimplementedVisitor("visit(Terms, Object)");
  }

  public Object visit(MultipliedBaseUnit n)
  {
    return unimplementedVisitor("visit(MultipliedBaseUnit)");
  }

  public Object visit(MultipliedBaseUnit n, Object arg)
  {
    return unimplementedVisitor("visit(MultipliedBaseUnit, Object)");
  }

  public Object visit(DividedBaseUnit n)
  {
    return unimplementedVisitor("visit(DividedBaseUnit)");
  }

  public Object visit(DividedBaseUnit n, Object arg)
  {
    return unimplementedVisitor("visit(DividedBaseUnit, Object)");
  }

  public Object visit(Modifier1 n)
  {
    return unimplementedVisitor("visit(Modifier1)");
  }

  public Object visit(Modifier1 n, Object arg)
  {
    return unimplementedVisitor("visit(Modifier1, Object)");
  }

  public Object visit(Modifier2 n)
  {
    return unimplementedVisitor("visit(Modifier2)");
  }

  public Object visit(Modifier2 n, Object arg)
  {
    return unimplementedVisitor("visit(Modifier2, Object)");
  }

  public Object visit(Base n)
  {
    return unimplementedVisitor("visit(Base)");
  }

  public Object visit(Base n, Object arg)
  {
    return unimplementedVisitor("visit(Base, Object)");
  }

  public Object visit(CountedOrDecibelBaseUnit n)
  {
    return unimplementedVisitor("visit(CountedOrDecibelBaseUnit)");
  }

  public Object visit(CountedOrDecibelBaseUnit n, Object arg)
  {
    return unimplementedVisitor("visit(CountedOrDecibelBaseUnit, Object)");
  }

  public Object visit(Lpar n)
  {
    return unimplementedVisitor("visit(Lpar)");
  }

  public Object visit(Lpar n, Object arg)
  {
    return unimplementedVisitor("visit(Lpar, Object)");
  }

  public Object visit(Rpar n)
  {
    return unimplementedVisitor("visit(Rpar)");
  }

  public Object visit(Rpar n, Object arg)
  {
    return unimplementedVisitor("visit(Rpar, Object)");
  }

  public Object visit(WhatsCounted n)
  {
    return unimplementedVisitor("visit(WhatsCounted)");
  }

  public Object visit(WhatsCounted n, Object arg)
  {
    return unimplementedVisitor("visit(WhatsCounted, Object)");
  }

  public Object visit(OptionalSpace n)
  {
    return unimplementedVisitor("visit(OptionalSpace)");
  }

  public Object visit(OptionalSpace n, Object arg)
  {
    return unimplementedVisitor("visit(OptionalSpace, Object)");
  }

  /**
   * Numbered types such as PositiveNumber0 and PositiveNumber1 are separate classes with separate
   * overloads and labels. A subclass that handles both must override each one.
   */
  public Object visit(PositiveNumber0 n)
  {
    return unimplementedVisitor("visit(PositiveNumber0)");
  }

  public Object visit(PositiveNumber0 n, Object arg)
  {
    return unimplementedVisitor("visit(PositiveNumber0, Object)");
  }

  public Object visit(PositiveNumber1 n)
  {
    return unimplementedVisitor("visit(PositiveNumber1)");
  }

  public Object visit(PositiveNumber1 n, Object arg)
  {
    return unimplementedVisitor("visit(PositiveNumber1, Object)");
  }

  public Object visit(Number0 n)
  {
    return unimplementedVisitor("visit(Number0)");
  }

  public Object visit(Number0 n, Object arg)
  {
    return unimplementedVisitor("visit(Number0, Object)");
  }

  public Object visit(Number1 n)
  {
    return unimplementedVisitor("visit(Number1)");
  }

  public Object visit(Number1 n, Object arg)
  {
    return unimplementedVisitor("visit(Number1, Object)");
  }

  public Object visit(Exponent0 n)
  {
    return unimplementedVisitor("visit(Exponent0)");
  }

  public Object visit(Exponent0 n, Object arg)
  {
    return unimplementedVisitor("visit(Exponent0, Object)");
  }

  public Object visit(Exponent1 n)
  {
    return unimplementedVisitor("visit(Exponent1)");
  }

  public Object visit(Exponent1 n, Object arg)
  {
    return unimplementedVisitor("visit(Exponent1, Object)");
  }

  public Object visit(Exponent2 n)
  {
    return unimplementedVisitor("visit(Exponent2)");
  }

  public Object visit(Exponent2 n, Object arg)
  {
    return unimplementedVisitor("visit(Exponent2, Object)");
  }

  public Object visit(Operator0 n)
  {
    return unimplementedVisitor("visit(Operator0)");
  }

  public Object visit(Operator0 n, Object arg)
  {
    return unimplementedVisitor("visit(Operator0, Object)");
  }

  public Object visit(Operator1 n)
  {
    return unimplementedVisitor("visit(Operator1)");
  }

  public Object visit(Operator1 n, Object arg)
  {
    return unimplementedVisitor("visit(Operator1, Object)");
  }

  public Object visit(SimpleName0 n)
  {
    return unimplementedVisitor("visit(SimpleName0)");
  }

  public Object visit(SimpleName0 n, Object arg)
  {
    return unimplementedVisitor("visit(SimpleName0, Object)");
  }

  public Object visit(SimpleName1 n)
  {
    return unimplementedVisitor("visit(SimpleName1)");
  }

  public Object visit(SimpleName1 n, Object arg)
  {
    return unimplementedVisitor("visit(SimpleName1, Object)");
  }

  public Object visit(OptionalWS0 n)
  {
    return unimplementedVisitor("visit(OptionalWS0)");
  }

  public Object visit(OptionalWS0 n, Object arg)
  {
    return unimplementedVisitor("visit(OptionalWS0, Object)");
  }

  public Object visit(OptionalWS1 n)
  {
    return unimplementedVisitor("visit(OptionalWS1)");
  }

  public Object visit(OptionalWS1 n, Object arg)
  {
    return unimplementedVisitor("visit(OptionalWS1, Object)");
  }

  /**
   * Runtime dispatcher for callers that hold only the base type. It tests the node against each
   * concrete type in turn and returns the result of the matching overload, so its result is
   * whatever the subclass override, or else the fallback, returns.
   */
  public Object visit(ASTNode n)
  {
    // Tests run top to bottom and the first match returns. If one listed class extended another,
    // the earlier check would take the node, which matters when reordering or adding types. A null
    // n fails every instanceof test and then throws NullPointerException at getClass below.
    if(n instanceof ASTNodeToken)
      return this.visit(((ASTNodeToken) n));
    if(n instanceof ProgrammaticUnit)
      return this.visit(((ProgrammaticUnit) n));
    if(n instanceof Terms)
      return this.visit(((Terms) n));
    if(n instanceof MultipliedBaseUnit)
      return this.visit(((MultipliedBaseUnit) n));
    if(n instanceof DividedBaseUnit)
      return this.visit(((DividedBaseUnit) n));
    if(n instanceof Modifier1)
      return this.visit(((Modifier1) n));
    if(n instanceof Modifier2)
      return this.visit(((Modifier2) n));
    if(n instanceof Base)
      return this.visit(((Base) n));
    if(n instanceof CountedOrDecibelBaseUnit)
      return this.visit(((CountedOrDecibelBaseUnit) n));
    if(n instanceof Lpar)
      return this.visit(((Lpar) n));
    if(n instanceof Rpar)
      return this.visit(((Rpar) n));
    if(n instanceof WhatsCounted)
      return this.visit(((WhatsCounted) n));
    if(n instanceof OptionalSpace)
      return this.visit(((OptionalSpace) n));
    if(n instanceof PositiveNumber0)
      return this.visit(((PositiveNumber0) n));
    if(n instanceof PositiveNumber1)
      return this.visit(((PositiveNumber1) n));
    if(n instanceof Number0)
      return this.visit(((Number0) n));
    if(n instanceof Number1)
      return this.visit(((Number1) n));
    if(n instanceof Exponent0)
      return this.visit(((Exponent0) n));
    if(n instanceof Exponent1)
      return this.visit(((Exponent1) n));
    if(n instanceof Exponent2)
      return this.visit(((Exponent2) n));
    if(n instanceof Operator0)
      return this.visit(((Operator0) n));
    if(n instanceof Operator1)
      return this.visit(((Operator1) n));
    if(n instanceof SimpleName0)
      return this.visit(((SimpleName0) n));
    if(n instanceof SimpleName1)
      return this.visit(((SimpleName1) n));
    if(n instanceof OptionalWS0)
      return this.visit(((OptionalWS0) n));
    if(n instanceof OptionalWS1)
      return this.visit(((OptionalWS1) n));
    // Reached only for an ASTNode subclass that none of the checks above names. Class.toString
    // adds a "class " prefix, so a node of class p.X yields the message "visit(class p.X)". A new
    // node type needs both an overload and a check here, or it lands in this throw instead of in
    // unimplementedVisitor.
    String message = "visit(";
    message += n.getClass().toString();
    message += ")";
    throw new UnsupportedOperationException(message);
  }

  /**
   * Same dispatch as the one-argument form, with arg passed unchanged to the chosen overload. Both
   * chains must list the same types in the same order, or the two entry points would treat a node
   * differently.
   */
  public Object visit(ASTNode n, Object arg)
  {
    if(n instanceof ASTNodeToken)
      return this.visit(((ASTNodeToken) n), arg);
    if(n instanceof ProgrammaticUnit)
      return this.visit(((ProgrammaticUnit) n), arg);
    if(n instanceof Terms)
      return this.visit(((Terms) n), arg);
    if(n instanceof MultipliedBaseUnit)
      return this.visit(((MultipliedBaseUnit) n), arg);
    if(n instanceof DividedBaseUnit)
      return this.visit(((DividedBaseUnit) n), arg);
    if(n instanceof Modifier1)
      return this.visit(((Modifier1) n), arg);
    if(n instanceof Modifier2)
      return this.visit(((Modifier2) n), arg);
    if(n instanceof Base)
      return this.visit(((Base) n), arg);
    if(n instanceof CountedOrDecibelBaseUnit)
      return this.visit(((CountedOrDecibelBaseUnit) n), arg);
    if(n instanceof Lpar)
      return this.visit(((Lpar) n), arg);
    if(n instanceof Rpar)
      return this.visit(((Rpar) n), arg);
    if(n instanceof WhatsCounted)
      return this.visit(((WhatsCounted) n), arg);
    if(n instanceof OptionalSpace)
      return this.visit(((OptionalSpace) n), arg);
    if(n instanceof PositiveNumber0)
      return this.visit(((PositiveNumber0) n), arg);
    if(n instanceof PositiveNumber1)
      return this.visit(((PositiveNumber1) n), arg);
    if(n instanceof Number0)
      return this.visit(((Number0) n), arg);
    if(n instanceof Number1)
      return this.visit(((Number1) n), arg);
    if(n instanceof Exponent0)
      return this.visit(((Exponent0) n), arg);
    if(n instanceof Exponent1)
      return this.visit(((Exponent1) n), arg);
    if(n instanceof Exponent2)
      return this.visit(((Exponent2) n), arg);
    if(n instanceof Operator0)
      return this.visit(((Operator0) n), arg);
    if(n instanceof Operator1)
      return this.visit(((Operator1) n), arg);
    if(n instanceof SimpleName0)
      return this.visit(((SimpleName0) n), arg);
    if(n instanceof SimpleName1)
      return this.visit(((SimpleName1) n), arg);
    if(n instanceof OptionalWS0)
      return this.visit(((OptionalWS0) n), arg);
    if(n instanceof OptionalWS1)
      return this.visit(((OptionalWS1) n), arg);
    // Same fallback as the plain dispatcher. The message names only the runtime class and leaves
    // out arg.
    String message = "visit(";
    message += n.getClass().toString();
    message += ")";
    throw new UnsupportedOperationException(message);
  }

}

 ////////////////////////////////////////////////////////////////////////////////
 // End of File ///////////////////////////////////////////////////////////////
