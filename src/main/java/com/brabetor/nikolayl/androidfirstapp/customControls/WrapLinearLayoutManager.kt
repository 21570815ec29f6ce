package com.brabetor.nikolayl.androidfirstapp.customControls

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Vertical list manager for a RecyclerView that wraps its content inside a scrolling screen.
 */
class WrapLinearLayoutManager(context: Context?) : LinearLayoutManager(context)
