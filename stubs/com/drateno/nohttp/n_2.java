// Stands in for the ad SDK's HTTP library's request methods (name kept as given).
package com.drateno.nohttp;

public enum n_2 {
    POST
}
