// Stands in for the ad SDK's HTTP library's request methods.
package com.drateno.nohttp;

public enum RequestMethod {
    POST
}
