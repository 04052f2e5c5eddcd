// Stand-in for the Kustomer SDK's BaseActivity (com.kustomer.kustomersdk is not served).
package com.kustomer.kustomersdk.BaseClasses

import androidx.appcompat.app.AppCompatActivity

/** The base of the SDK's screens. */
open class BaseActivity : AppCompatActivity()
