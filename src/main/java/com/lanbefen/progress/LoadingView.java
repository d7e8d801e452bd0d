/*
 * Declares no methods. ProgressHelper implements it.
 */
package com.lanbefen.progress;

public interface LoadingView {
}
