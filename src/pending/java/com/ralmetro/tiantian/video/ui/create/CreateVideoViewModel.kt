package com.ralmetro.tiantian.video.ui.create

import com.example.base.viewmodel.BaseViewModel

class CreateVideoViewModel : BaseViewModel() {

}
