package androidx.databinding

/** The app's binding component (generated in an app that uses data binding); the layouts here use no adapters. */
interface DataBindingComponent
