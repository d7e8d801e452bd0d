/*
 * Empty interface with no members; implementing it requires nothing.
 */
package com.lanbefen.recharge.callback;

public interface DthContract
{
}
