// Stands in for RxGalleryFinal's BaseResultEvent: what every picker result event is.
package cn.finalteam.rxgalleryfinal.rxbus.event;

public class BaseResultEvent {
}
