package com.brivivel.android.app.fragments.chat
