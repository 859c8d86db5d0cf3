// Stand-in for the maker's helper library (com.justadeveloper96.helpers), which no registry serves:
// the load states the app's Resource carries.
package com.justadeveloper96.helpers.arch

enum class Status { LOADING, SUCCESS, ERROR, UNSUCCESSFUL }
