/*
 * Binds a list of List_item to list_row rows, showing each item's English name, general name,
 * common use and image. Rows are recycled through a ViewHolder stored in the view's tag, so
 * findViewById runs only when a row is first inflated.
 */
package com.torneNor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

@SuppressWarnings("unused")
public class ListAdapter extends BaseAdapter {

private LayoutInflater inflater;
private Context context;
private ArrayList<List_item>arrayList;
/**
 * Because this is static, it holds the size seen by the most recent getCount call on any adapter
 * instance.
 */
static public int length;
	public ListAdapter(Context context,ArrayList<List_item>arrayList) {
		this.context=context;
		// Keeps the caller's list reference rather than a copy, so changes made to that list
		// appear when the list view next redraws.
		this.arrayList=arrayList;
		inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
	}
	@Override
	public int getCount() {
		length=arrayList.size();		
		return length;
	}
	@Override
	public Object getItem(int pos) {		
		return "hello";
	}
	@Override
	public long getItemId(int pos) {
		return 0;
	}
	@Override
	public View getView(int pos, View v, ViewGroup parent) {
		ViewHolder holder;
		// A null v means there is no view to recycle, so a row is inflated and its child views
		// cached. Otherwise the holder stored in the tag is reused.
		if(v==null){
			holder=new ViewHolder();
			// Inflated with no parent, so the row root's layout params are not resolved against
			// the list.
			v=inflater.inflate(R.layout.list_row, null);
			holder.eng_name=(TextView)v.findViewById(R.id.eng_name);
			holder.general_name=(TextView)v.findViewById(R.id.gen_name);
			
			holder.most_use_item=(TextView)v.findViewById(R.id.most_use);
			holder.imageView=(ImageView)v.findViewById(R.id.image_item);
			v.setTag(holder);
		}else{
			holder=(ViewHolder) v.getTag();
		}
		holder.eng_name.setText(arrayList.get(pos).getEngName());
		holder.general_name.setText(arrayList.get(pos).getGenName());
		holder.most_use_item.setText(arrayList.get(pos).getCommonUse());
		holder.imageView.setImageResource(arrayList.get(pos).getImage());
		return v;
	}
	
	private static class ViewHolder{
		TextView eng_name,general_name,most_use_item;
		ImageView imageView;
	}

}
