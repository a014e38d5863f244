// Stand-in for the Tapjoy SDK (not served).
package com.tapjoy;

/**
 * Empty here, while the real request has methods to mark it completed or cancelled.
 */
public interface TJActionRequest {
}
