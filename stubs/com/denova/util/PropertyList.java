// Stand-in for the JExpress installer builder (the host, not served by any registry): the
// installer's shared properties, which the host hands to every panel.
package com.denova.util;

import java.util.Properties;

public class PropertyList extends Properties {
}
