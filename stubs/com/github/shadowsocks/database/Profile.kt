// Stand-in for shadowsocks' stored server profile (not served by any registry here): only the
// fields the app reads and writes.
package com.github.shadowsocks.database

class Profile {
    var id: Long = 0L
    var userOrder: Long = 0L
}
