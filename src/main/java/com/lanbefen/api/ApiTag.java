/*
 * Declares an interface with no methods or constants, so implementing it adds no behavior.
 */
package com.lanbefen.api;

public interface ApiTag
{

}
