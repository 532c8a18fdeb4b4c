/*
 * Gives a base for visitors that act on a parsed tree for effect only. Each node type has a plain
 * visit method and one taking an extra argument, and by default each passes its own label to the
 * abstract unimplementedVisitor. Subclasses implement that fallback and override the node types
 * they handle. The two visit(ASTNode) methods route a base-typed node to its specific overload by
 * runtime class and reject a node of an unlisted type with UnsupportedOperationException. Every
 * method here returns void, so any outcome has to be kept in the subclass's own state or in the
 * arg object.
 */
package com.ibm.adt.ovf.ext.punit.ast;

public abstract class AbstractVisitor implements Visitor, ArgumentVisitor {

  /**
   * Returns the same fixed notice text as the value-returning base. It is static, and no method in
   * this class calls it.
   */
  static String copyright() {
    return "\n\nLicensed Materials - Property of Acme Widgets Ltd.\nProgram License Number: L-LHIH-7RRKU8\n(C) Copyright Acme Widgets Ltd. 2009. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Acme Widgets Ltd.\n\n";
  } // end of copyright()

  /**
   * Fallback for every visit method that is not overridden. It returns nothing, so a default visit
   * has no effect beyond what this method does with argWho, for example "visit(Base)".
   */
  public abstract void unimplementedVisitor(String argWho);

  /**
   * Default for tokens. Until a subclass overrides this, the fallback is called with the label
   * "visit(ASTNodeToken)".
   */
  public void visit(ASTNodeToken n)
  {
    unimplementedVisitor("visit(ASTNodeToken)");
  }

  /**
   * The argument form has its own label and default. Overriding visit(ASTNodeToken) alone leaves
   * this one routed to the fallback.
   */
  public void visit(ASTNodeToken n, Object arg)
  {
    unimplementedVisitor("visit(ASTNodeToken, Object)");
  }

  public void visit(ProgrammaticUnit n)
  {
    unimplementedVisitor("visit(ProgrammaticUnit)");
  }

  public void visit(ProgrammaticUnit n, Object arg)
  {
    unimplementedVisitor("visit(ProgrammaticUnit, Object)");
  }

  public void visit(Terms n)
  {
    unimplementedVisitor("visit(Terms)");
  }

  public void visit(Terms n, Object arg)
  {
    unimplementedVisitor("visit(Terms, Object)");
  }

  public void visit(MultipliedBaseUnit n)
  {
    unimplementedVisitor("visit(MultipliedBaseUnit)");
  }

  public void visit(MultipliedBaseUnit n, Object arg)
  {
    unimplementedVisitor("visit(MultipliedBaseUnit, Object)");
  }

  public void visit(DividedBaseUnit n)
  {
    unimplementedVisitor("visit(DividedBaseUnit)");
  }

  public void visit(DividedBaseUnit n, Object arg)
  {
    unimplementedVisitor("visit(DividedBaseUnit, Object)");
  }

  public void visit(Modifier1 n)
  {
    unimplementedVisitor("visit(Modifier1)");
  }

  public void visit(Modifier1 n, Object arg)
  {
    unimplementedVisitor("visit(Modifier1, Object)");
  }

  public void visit(Modifier2 n)
  {
    unimplementedVisitor("visit(Modifier2)");
  }

  public void visit(Modifier2 n, Object arg)
  {
    unimplementedVisitor("visit(Modifier2, Object)");
  }

  public void visit(Base n)
  {
    unimplementedVisitor("visit(Base)");
  }

  public void visit(Base n, Object arg)
  {
    unimplementedVisitor("visit(Base, Object)");
  }

  public void visit(CountedOrDecibelBaseUnit n)
  {
    unimplementedVisitor("visit(CountedOrDecibelBaseUnit)");
  }

  public void visit(CountedOrDecibelBaseUnit n, Object arg)
  {
    unimplementedVisitor("visit(CountedOrDecibelBaseUnit, Object)");
  }

  public void visit(Lpar n)
  {
    unimplementedVisitor("visit(Lpar)");
  }

  public void visit(Lpar n, Object arg)
  {
    unimplementedVisitor("visit(Lpar, Object)");
  }

  public void visit(Rpar n)
  {
    unimplementedVisitor("visit(Rpar)");
  }

  public void visit(Rpar n, Object arg)
  {
    unimplementedVisitor("visit(Rpar, Object)");
  }

  public void visit(WhatsCounted n)
  {
    unimplementedVisitor("visit(WhatsCounted)");
  }

  public void visit(WhatsCounted n, Object arg)
  {
    unimplementedVisitor("visit(WhatsCounted, Object)");
  }

  public void visit(OptionalSpace n)
  {
    unimplementedVisitor("visit(OptionalSpace)");
  }

  public void visit(OptionalSpace n, Object arg)
  {
    unimplementedVisitor("visit(OptionalSpace, Object)");
  }

  public void visit(PositiveNumber0 n)
  {
    unimplementedVisitor("visit(PositiveNumber0)");
  }

  public void visit(PositiveNumber0 n, Object arg)
  {
    unimplementedVisitor("visit(PositiveNumber0, Object)");
  }

  public void visit(PositiveNumber1 n)
  {
    unimplementedVisitor("visit(PositiveNumber1)");
  }

  public void visit(PositiveNumber1 n, Object arg)
  {
    unimplementedVisitor("visit(PositiveNumber1, Object)");
  }

  public void visit(Number0 n)
  {
    unimplementedVisitor("visit(Number0)");
  }

  public void visit(Number0 n, Object arg)
  {
    unimplementedVisitor("visit(Number0, Object)");
  }

  public void visit(Number1 n)
  {
    unimplementedVisitor("visit(Number1)");
  }

  public void visit(Number1 n, Object arg)
  {
    unimplementedVisitor("visit(Number1, Object)");
  }

  /**
   * Exponent0, Exponent1 and Exponent2 are distinct classes, each with its own pair of defaults.
   * Handling one does not handle the others.
   */
  public void visit(Exponent0 n)
  {
    unimplementedVisitor("visit(Exponent0)");
  }

  public void visit(Exponent0 n, Object arg)
  {
    unimplementedVisitor("visit(Exponent0, Object)");
  }

  public void visit(Exponent1 n)
  {
    unimplementedVisitor("visit(Exponent1)");
  }

  public void visit(Exponent1 n, Object arg)
  {
    unimplementedVisitor("visit(Exponent1, Object)");
  }

  public void visit(Exponent2 n)
  {
    unimplementedVisitor("visit(Exponent2)");
  }

  public void visit(Exponent2 n, Object arg)
  {
    unimplementedVisitor("visit(Exponent2, Object)");
  }

  public void visit(Operator0 n)
  {
    unimplementedVisitor("visit(Operator0)");
  }

  public void visit(Operator0 n, Object arg)
  {
    unimplementedVisitor("visit(Operator0, Object)");
  }

  public void visit(Operator1 n)
  {
    unimplementedVisitor("visit(Operator1)");
  }

  public void visit(Operator1 n, Object arg)
  {
    unimplementedVisitor("visit(Operator1, Object)");
  }

  public void visit(SimpleName0 n)
  {
    unimplementedVisitor("visit(SimpleName0)");
  }

  public void visit(SimpleName0 n, Object arg)
  {
    unimplementedVisitor("visit(SimpleName0, Object)");
  }

  public void visit(SimpleName1 n)
  {
    unimplementedVisitor("visit(SimpleName1)");
  }

  public void visit(SimpleName1 n, Object arg)
  {
    unimplementedVisitor("visit(SimpleName1, Object)");
  }

  public void visit(OptionalWS0 n)
  {
    unimplementedVisitor("visit(OptionalWS0)");
  }

  public void visit(OptionalWS0 n, Object arg)
  {
    unimplementedVisitor("visit(OptionalWS0, Object)");
  }

  public void visit(OptionalWS1 n)
  {
    unimplementedVisitor("visit(OptionalWS1)");
  }

  public void visit(OptionalWS1 n, Object arg)
  {
    unimplementedVisitor("visit(OptionalWS1, Object)");
  }

  /**
   * Dispatcher for base-typed nodes. Because the methods are void and cannot return early, the
   * checks form one else-if chain. That way exactly one branch runs, and the throw in the final
   * else is reached only when no type matched.
   */
  public void visit(ASTNode n)
  {
    // The first matching test wins, so the order would matter if one listed class extended
    // another. A null n fails every instanceof test and reaches the final else, where getClass
    // throws NullPointerException.
    if(n instanceof ASTNodeToken)
      this.visit(((ASTNodeToken) n));
    else
    if(n instanceof ProgrammaticUnit)
      this.visit(((ProgrammaticUnit) n));
    else
    if(n instanceof Terms)
      this.visit(((Terms) n));
    else
    if(n instanceof MultipliedBaseUnit)
      this.visit(((MultipliedBaseUnit) n));
    else
    if(n instanceof DividedBaseUnit)
      this.visit(((DividedBaseUnit) n));
    else
    if(n instanceof Modifier1)
      this.visit(((Modifier1) n));
    else
    if(n instanceof Modifier2)
      this.visit(((Modifier2) n));
    else
    if(n instanceof Base)
      this.visit(((Base) n));
    else
    if(n instanceof CountedOrDecibelBaseUnit)
      this.visit(((CountedOrDecibelBaseUnit) n));
    else
    if(n instanceof Lpar)
      this.visit(((Lpar) n));
    else
    if(n instanceof Rpar)
      this.visit(((Rpar) n));
    else
    if(n instanceof WhatsCounted)
      this.visit(((WhatsCounted) n));
    else
    if(n instanceof OptionalSpace)
      this.visit(((OptionalSpace) n));
    else
    if(n instanceof PositiveNumber0)
      this.visit(((PositiveNumber0) n));
    else
    if(n instanceof PositiveNumber1)
      this.visit(((PositiveNumber1) n));
    else
    if(n instanceof Number0)
      this.visit(((Number0) n));
    else
    if(n instanceof Number1)
      this.visit(((Number1) n));
    else
    if(n instanceof Exponent0)
      this.visit(((Exponent0) n));
    else
    if(n instanceof Exponent1)
      this.visit(((Exponent1) n));
    else
    if(n instanceof Exponent2)
      this.visit(((Exponent2) n));
    else
    if(n instanceof Operator0)
      this.visit(((Operator0) n));
    else
    if(n instanceof Operator1)
      this.visit(((Operator1) n));
    else
    if(n instanceof SimpleName0)
      this.visit(((SimpleName0) n));
    else
    if(n instanceof SimpleName1)
      this.visit(((SimpleName1) n));
    else
    if(n instanceof OptionalWS0)
      this.visit(((OptionalWS0) n));
    else
    if(n instanceof OptionalWS1)
      this.visit(((OptionalWS1) n));
    else
    {
      // The message is built from the runtime class only. Class.toString prefixes "class ", so a
      // node of class p.X gives "visit(class p.X)". Adding a node type without adding a branch
      // here sends it to this throw instead of to unimplementedVisitor.
      String message = "visit(";
      message += n.getClass().toString();
      message += ")";
      throw new UnsupportedOperationException(message);
    }
  }

  /**
   * Mirrors the one-argument dispatcher and hands arg through untouched to whichever overload
   * matches. Keep both chains listing the same types in the same order.
   */
  public void visit(ASTNode n, Object arg)
  {
    if(n instanceof ASTNodeToken)
      this.visit(((ASTNodeToken) n), arg);
    else
    if(n instanceof ProgrammaticUnit)
      this.visit(((ProgrammaticUnit) n), arg);
    else
    if(n instanceof Terms)
      this.visit(((Terms) n), arg);
    else
    if(n instanceof MultipliedBaseUnit)
      this.visit(((MultipliedBaseUnit) n), arg);
    else
    if(n instanceof DividedBaseUnit)
      this.visit(((DividedBaseUnit) n), arg);
    else
    if(n instanceof Modifier1)
      this.visit(((Modifier1) n), arg);
    else
    if(n instanceof Modifier2)
      this.visit(((Modifier2) n), arg);
    else
    if(n instanceof Base)
      this.visit(((Base) n), arg);
    else
    if(n instanceof CountedOrDecibelBaseUnit)
      this.visit(((CountedOrDecibelBaseUnit) n), arg);
    else
    if(n instanceof Lpar)
      this.visit(((Lpar) n), arg);
    else
    if(n instanceof Rpar)
      this.visit(((Rpar) n), arg);
    else
    if(n instanceof WhatsCounted)
      this.visit(((WhatsCounted) n), arg);
    else
    if(n instanceof OptionalSpace)
      this.visit(((OptionalSpace) n), arg);
    else
    if(n instanceof PositiveNumber0)
      this.visit(((PositiveNumber0) n), arg);
    else
    if(n instanceof PositiveNumber1)
      this.visit(((PositiveNumber1) n), arg);
    else
    if(n instanceof Number0)
      this.visit(((Number0) n), arg);
    else
    if(n instanceof Number1)
      this.visit(((Number1) n), arg);
    else
    if(n instanceof Exponent0)
      this.visit(((Exponent0) n), arg);
    else
    if(n instanceof Exponent1)
      this.visit(((Exponent1) n), arg);
    else
    if(n instanceof Exponent2)
      this.visit(((Exponent2) n), arg);
    else
    if(n instanceof Operator0)
      this.visit(((Operator0) n), arg);
    else
    if(n instanceof Operator1)
      this.visit(((Operator1) n), arg);
    else
    if(n instanceof SimpleName0)
      this.visit(((SimpleName0) n), arg);
    else
    if(n instanceof SimpleName1)
      this.visit(((SimpleName1) n), arg);
    else
    if(n instanceof OptionalWS0)
      this.visit(((OptionalWS0) n), arg);
    else
    if(n instanceof OptionalWS1)
      this.visit(((OptionalWS1) n), arg);
    else
    {
      // Same failure path as the plain dispatcher. arg does not appear in the message.
      String message = "visit(";
      message += n.getClass().toString();
      message += ")";
      throw new UnsupportedOperationException(message);
    }
  }

}

 ////////////////////////////////////////////////////////////////////////////////
 // End of File ///////////////////////////////////////////////////////////////
