// Stand-in for the MoEngage cards SDK's widget types (not served).
package com.moengage.cards.model.enums

enum class WidgetType { IMAGE, TEXT, BUTTON }
