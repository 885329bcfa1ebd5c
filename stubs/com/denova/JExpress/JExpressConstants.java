// Stand-in for the JExpress installer builder (the host, not served by any registry): the panels
// only implement this interface.
package com.denova.JExpress;

public interface JExpressConstants {
}
