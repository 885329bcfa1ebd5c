// Stand-in for the JExpress installer builder (the host, not served by any registry): the log the
// host hands to each panel. The panels write nothing to it.
package com.denova.io;

public class Log {
}
