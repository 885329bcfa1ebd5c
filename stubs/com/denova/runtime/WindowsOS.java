// Stand-in for the JExpress installer builder (the host, not served by any registry): the panels
// only declare fields of this type.
package com.denova.runtime;

public class WindowsOS {
}
