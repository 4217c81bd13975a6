package com.elvitra.housekeeper.events;

/**
 * desc：更新用户信息
 */

public class UpdateUserEvent extends BaseEvent {
}
