package com.ralmetro.tiantian.video.ui.voice.imports

import com.example.base.viewmodel.BaseViewModel

class ImportTextViewModel : BaseViewModel()
