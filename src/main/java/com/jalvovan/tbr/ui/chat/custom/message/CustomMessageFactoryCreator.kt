/*
 * Chooses the controller factory by message direction: own messages use the right-side singleton,
 * all others the left-side one.
 */
package com.jalvovan.tbr.ui.chat.custom.message

/**
 * 工厂创建器
 * 注意新增类型分为右侧和左侧的，记得在这里修改
 */
object CustomMessageFactoryCreator {

    fun createFactory(isSelf: Boolean) : ICustomMessageFactory {
        return if (isSelf) {
            CustomRightMessageControllerFactory.INSTANCE
        } else {
            CustomLeftMessageControllerFactory.INSTANCE
        }
    }


}
