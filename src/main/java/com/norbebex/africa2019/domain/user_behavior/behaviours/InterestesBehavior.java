/*
 * Subclasses choose whether interests are picked one at a time or several together.
 */
package com.norbebex.africa2019.domain.user_behavior.behaviours;

public abstract class InterestesBehavior {
   public enum SelectionType{
       single,
       multi
   }
   public abstract SelectionType getSelectionType();
}
