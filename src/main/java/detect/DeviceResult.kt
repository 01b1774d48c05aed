package detect

/**
 * One device check: state 0 = the value could not be read, 1 = it marks an emulator,
 * 2 = it looks like a real device; value is what was read.
 */
class DeviceResult(val state: Int, val value: String?)
