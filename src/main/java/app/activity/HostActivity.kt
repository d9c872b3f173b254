package app.activity

import androidx.appcompat.app.AppCompatActivity

/** The one host activity of the app (RootActivity2 extends it); ad stand-ins take it as their host. */
abstract class HostActivity : AppCompatActivity()
