// Stand-in for the shadowsocks service's states (the VPN tunnel is a device feature, not rebuilt here).
package com.github.shadowsocks.bg

object BaseService {
    enum class State { Idle, Connecting, Connected, Stopping, Stopped }
}
