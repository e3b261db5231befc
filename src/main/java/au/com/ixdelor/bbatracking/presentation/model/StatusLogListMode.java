/*
 * Toggle state that decides whether the status log next shows one entry or the full history.
 */
package au.com.ixdelor.bbatracking.presentation.model;

public enum StatusLogListMode {

    MINIMIZED,
    SHOW_ALL
}
