package com.solrenia.tradingplatform.dao;

import java.util.List;

public interface ICrud<E,T,I> {
	
	T create(E entity);					// T returns boolean for create,update,delete. E returns entity for read, List<E> returns list of entities for readAll
	E read(I id);
	List<E> readAll(I id);
	T update(E entity);
	T delete(I id);
	

}
