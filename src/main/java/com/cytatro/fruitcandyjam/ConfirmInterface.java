/*
 * Declares two no-argument callbacks, yes and no, for an implementer to supply.
 */
package com.cytatro.fruitcandyjam;

public interface ConfirmInterface
{
    public abstract void yes();
    public abstract void no();
}
